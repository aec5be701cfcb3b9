// Stands in for retrofit2.Callback under the shrunk name i.d_2.
package i;

/**
 * Callback of a {@link b_2}: a(call, response) = onResponse, a(call, error) = onFailure.
 */
public interface d_2<T> {
    void a(b_2<T> call, n<T> response);

    void a(b_2<T> call, Throwable t);
}
