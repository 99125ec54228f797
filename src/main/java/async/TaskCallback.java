package async;

/**
 * What a TaskRunner reports to when its task finishes.
 */
public interface TaskCallback {
}
