// Stand-in for an interface of MultiTypeHolder: its ApiClient callback role (the attendance
// records response), so a holder can go where a ResponseListener is expected.
package unnamed;

public interface AttendanceResponseListener extends ResponseListener {
    void onAttendanceLoaded(String json);

    @Override
    void onError(String message);

    @Override
    default void onResponse(String response) {
        onAttendanceLoaded(response);
    }
}
