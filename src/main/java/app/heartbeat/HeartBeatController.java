/*
 * Declares a mode enum whose four constants carry fixed integer codes 0 to 3, plus one method that
 * maps a string to a mode.
 */
package app.heartbeat;

public interface HeartBeatController {

    public enum HeartBeatMode {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        
        private final int code;

        private HeartBeatMode(int i) {
            this.code = i;
        }

        public int getCode() {
            return this.code;
        }
    }

    HeartBeatMode resolveMode(String str);
}
