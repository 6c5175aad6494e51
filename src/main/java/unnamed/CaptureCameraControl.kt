package unnamed

/**
 * The commands the app publishes to a capture camera on its command topic, each a JSON object of
 * one key, in the form of the zoom and mic commands of CameraControlUtils.
 */
enum class CaptureCameraControl(val command: String) {
    GET_STATUS_COMMAND("{\"status\":\"true\"}"),
    STOP_STREAM_COMMAND("{\"stop\":\"true\"}"),
    RESUME_STREAM_COMMAND("{\"resume\":\"true\"}"),
    END_STREAM_COMMAND("{\"end\":\"true\"}")
}
