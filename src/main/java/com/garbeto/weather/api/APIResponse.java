/*
 * Receives a request's outcome: the successful response, or an HTTP-style failure code.
 */
package com.garbeto.weather.api;

import retrofit2.Response;

public interface APIResponse {
    void onResponse(Response<?> response);
    void onFailure(int code);
}
