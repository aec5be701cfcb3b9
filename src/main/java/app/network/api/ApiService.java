/*
 * Declares three request shapes: get, postFormUrlEncoded and post. Each takes a header map, the
 * full request URL and a parameter map, and returns a call that HttpClient runs and reports
 * through HttpCallback.
 */
package app.network.api;

import f.h0;

import i.b_2;
import i.s.a_2;
import i.s.d_2;
import i.s.e_2;
import i.s.f_2;
import i.s.j_2;
import i.s.n;
import i.s.t;
import i.s.w;

import java.util.Map;

public interface ApiService {

    @f_2
    b_2<h0> get(@j_2 Map<String, String> headers,
                              @w String url,
                              @t Map<String, String> params);

    @e_2
    @n
    b_2<h0> postFormUrlEncoded(@j_2 Map<String, String> headers,
                                                  @w String url,
                                                  @d_2 Map<String, String> params);

    @n
    b_2<h0> post(@j_2 Map<String, String> headers,
                                    @w String url,
                                    @a_2 Map<String, String> params);

}
