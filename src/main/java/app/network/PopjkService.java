/*
 * Retrofit definition of one suspend GET to /popjk/ that sends five query parameters and returns
 * Unit, discarding the response body.
 */
package app.network;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PopjkService {
    @GET("/popjk/")
    Object requestPopjk(@Query("sf") int sf, @Query("wlsda") String wlsda, @Query("aslx") String aslx, @Query("asldk") String asldk, @Query("sal") String sal, Continuation<? super Unit> continuation);
}
