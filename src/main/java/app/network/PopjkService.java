package app.network;

import f.m;

import f.q.d_2;

import j.j0.f_2;
import j.j0.t;

public interface PopjkService {
    /**
     * Each argument is bound to the name in its annotation. The result arrives through the
     * continuation.
     */
    @f_2("/popjk/")
    Object requestPopjk(@t("sf") int sf, @t("wlsda") String wlsda, @t("aslx") String aslx, @t("asldk") String asldk, @t("sal") String sal, d_2<? super m> continuation);
}
