/*
 * Stand-in for miui cloud's AuthenticationFailureException (outside code): a server refused the
 * request's credentials.
 */
package miui.cloud.exception;

public class AuthenticationFailureException extends Exception {
    public AuthenticationFailureException(String message) {
        super(message);
    }
}
