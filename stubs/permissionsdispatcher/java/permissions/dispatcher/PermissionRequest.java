// Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher), which no registry
// here serves: written from this app's callers, not from the library. Handed to a rationale dialog,
// which either goes on to ask for the permissions or gives up.
package permissions.dispatcher;

public interface PermissionRequest {

    /** Asks the framework for the permissions. */
    void proceed();

    /** Gives up asking. */
    void cancel();
}
