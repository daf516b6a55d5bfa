// Stand-in for Realm Java's io.realm.RealmResults: a live list of a query's rows, re-read after each write; change
// listeners run on the main thread after a transaction that changed the rows.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    private List<E> seen;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        seen = rows();
        listeners.add(listener);
        realm.watch(this, true);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        realm.watch(this, !listeners.isEmpty());
    }

    /**
     * There is no write-transaction check, so this deletes outside executeTransaction too, where
     * Realm Java throws. Such a delete reaches the file only when a later transaction runs.
     */
    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        realm.delete(query.modelClass(), all);
        return !all.isEmpty();
    }

    Class<E> modelClass() {
        return query.modelClass();
    }

    /** Re-reads the rows; true when they differ from the ones the listeners saw last. */
    boolean refresh() {
        List<E> before = seen;
        List<E> after = rows();
        seen = after;
        if (before == null || before.size() != after.size()) {
            return true;
        }
        for (int i = 0; i < after.size(); i++) {
            if (before.get(i) != after.get(i)) {
                return true;
            }
        }
        return false;
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    private List<E> rows() {
        synchronized (realm) {
            if (rows == null || version != realm.version) {
                rows = query.evaluate();
                version = realm.version;
            }
            return rows;
        }
    }
}
