// Stand-in for Realm Java's io.realm.RealmConfiguration: which file or asset a Realm holds and which modules (model classes) it has.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmConfiguration {
    final String name;
    final String assetFile;
    final boolean readOnly;
    final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.assetFile = builder.assetFile;
        this.readOnly = builder.readOnly;
        this.modules = new ArrayList<>(builder.modules);
    }

    public static class Builder {
        private String name = "default.realm";
        private String assetFile;
        private boolean readOnly;
        private final List<Object> modules = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public Builder readOnly() {
            this.readOnly = true;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public Builder addModule(Object module) {
            modules.add(module);
            return this;
        }

        /**
         * Ignored in this stub; the real builder stores the version, and a file with a lower
         * stored version then needs a migration.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * Ignored in this stub; Realm Java rejects write transactions on the UI thread unless this
         * is set to true.
         */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
