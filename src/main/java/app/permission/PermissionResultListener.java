/*
 * Receives one integer result from a permission request.
 */
package app.permission;

public interface PermissionResultListener
{
    void onResult(int result);
}
