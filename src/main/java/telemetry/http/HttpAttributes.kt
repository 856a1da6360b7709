package telemetry.http

import z70.e_2
import z70.f_2

object HttpAttributes {
    /**
     * The status code attribute is stored under this name, with Long as the key's type argument.
     */
    val httpStatusCodeKey: f_2<Long> = e_2.b("http.status_code")
}
