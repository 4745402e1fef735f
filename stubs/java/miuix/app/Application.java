/*
 * Stand-in for miuix's Application base class (outside code): the framework Application.
 */
package miuix.app;

public class Application extends android.app.Application {
}
