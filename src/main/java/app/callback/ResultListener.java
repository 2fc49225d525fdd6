/*
 * Callback reporting an alarm id, enabled flag and time string.
 */
package app.callback;

public interface ResultListener {

    // 在返回结果时调用
    void onResult(int alarmId, boolean enabled, String time);
}
