package app.network.client

import D70.i_2
import V70.t_2
import V70.u_2
import V70.y_2
import V70.z_2
import fr.melrovik.melrovikApi.common.ApiVersion
import http.RequestConfig
import http.RequestOptions
import telemetry.http.RequestExecutor
import v80.c_2
import w80.q_2
import y80.j_2
import z70.h_2
import java.net.URI

public class TraceExporter(
    private val exporterUrl : URI,
    private val serviceName : String,
    private val applicationResources: Map<String, Any> = emptyMap(),
    val spanAdditionalInformation : MutableMap<String, Any> = mutableMapOf(),
    private val isDebug : Boolean = false
) : RequestExecutor {

  /**
   * Built on first use of sdk or tracer, so no exporter or HTTP client exists until a request is
   * traced or close() runs.
   */
  val sdk : c80.a_2 by lazy { this.createSdk() }
  val tracer : D70.v_2 by lazy { this.createTracer() }

  // Build the Uri w/ the baseUrl and the url
  private fun buildUri(baseUrl: String, url: String): URI? {
    // Joins with exactly one slash: baseUrl "h" with url "/p" gives "h/p", and "h/" with "p" gives
    // the same.
    val separatedBaseUrl = when {
      baseUrl.endsWith("/") -> baseUrl
      else -> "$baseUrl/"
    }

    val seperatedUrl = when {
      url.startsWith("/") -> url.substring(1)
      else -> url
    }

    // Invalid URI syntax yields null, and send() then leaves out the url and scheme attributes.
    return try {
      URI(separatedBaseUrl + seperatedUrl)
    } catch (e : Exception) {
      null
    }
  }

  // Build the Resource to be exported
  private fun buildResource() : c_2 {
    val resourcesBuilder = h_2.a()
    // Only String, Int, Long and Boolean values become attributes; any other type is dropped
    // without notice.
    applicationResources.forEach {
      when (it.value) {
        is String -> resourcesBuilder.a(it.key, it.value as String)
        is Int -> resourcesBuilder.d(it.key, it.value as Int)
        is Long -> resourcesBuilder.d(it.key, it.value as Long)
        is Boolean -> resourcesBuilder.c(it.key, it.value as Boolean)
        else -> {}
      }
    }

    // applicationResources is merged after the fixed service, API version and OS names, so a key
    // equal to one of those comes later in the chain.
    return c_2.g() // Base resource. Contains the unknown service name to be overriden by additional resources below

        // Merge the library's predefined resources
        .l(t_2.d())
        .l(u_2.b())
        .l(V70.v_2.b())
        .l(y_2.c())
        .l(z_2.b())
        // Rewrite the service name to the app name, the API version name to the current one and add the OS name
        .l(
            c_2.c(
                h_2.a()
                    .a(AttributesValues.serviceName, serviceName)
                    .a(AttributesValues.apiVersion, ApiVersion.getVersion())
                    .a(AttributesValues.osName, "android")
                    .build()
            )
        )
        // Add the other resources
        .l(c_2.c(resourcesBuilder.build()))
  }

  // Build the HTTP Client to push spans
  private fun buildHttpClient() : q_2 {
    // Generate the URL to push datas
    val spanExporterSettings = S70.a_2.a()
      .b(exporterUrl.toString())
      .a()

    // Build the SDK
    val httpClientBuilder = q_2.c()
      .a(
        y80.a_2
          .e(spanExporterSettings)
          .a()
      )
      .c(buildResource())

    // Check Debug
    if (isDebug) {
      // The extra j_2 component is added only when isDebug is true.
      httpClientBuilder.a(
        j_2
          .e(
            R70.a_2.a()
          )
      )
    }

    return httpClientBuilder.b()
  }

  // Create our SDK
  private fun createSdk() : c80.a_2 {
    return c80.a_2
      .c()
      .c(buildHttpClient())
      .b(
        I70.a_2.a(
          E70.a_2.b()
        )
      )
      .a()
  }

  // Create our tracer
  private fun createTracer() : D70.v_2 {
    // Every span from this exporter is created under this one fixed tracer name.
    return sdk.f("lib-network-android")
  }

  // This method is used for our sdk to add headers
  private fun addHeader(requestOptions: RequestOptions?, headerName: String?, headerValue: String?) {
    // The header map is copied so one entry can be added. A null name or value throws here, and a
    // null map from c() is replaced by an empty one.
    val headers = requestOptions?.c()?.toMutableMap()
    headers?.set(headerName!!, headerValue!!)
    requestOptions?.f(headers ?: mapOf())
  }

  /**
   * Required in order to launch to span request
   * @param requestConfig our request configuration
   * @param requestOptions our request options
   * @param userAgent the user agent
   */
  override fun send(
        requestConfig: RequestConfig,
        requestOptions: RequestOptions,
        userAgent: String?
    ): i_2 {
    // Get the path and the methode of the request
    val httpRequestHeader = requestConfig.i().name
    // Method "GET" with path "/v1/x" gives the span name "GET /v1/x".
    val urlPath = requestConfig.b()

    // Get the span name
    val spanName = "$httpRequestHeader $urlPath"

    // Get a span builder by its name
    val spanBuilder = tracer.a(spanName).a()

    // Add basic information to the span
    spanBuilder.e(AttributesValues.httpMethod, httpRequestHeader)
    spanBuilder.e(AttributesValues.httpHost, requestConfig.c())
    spanBuilder.e(AttributesValues.httpRoute, urlPath)
    spanBuilder.e(AttributesValues.httpTarget, requestConfig.K())
    val uri = buildUri(requestConfig.c(), urlPath)
    uri?.let {
      spanBuilder.e(AttributesValues.httpUrl, it.toString())
    }
    // A URI without a scheme skips this attribute.
    uri?.scheme?.let {
      spanBuilder.e(AttributesValues.httpScheme, it)
    }
    userAgent?.let {
      spanBuilder.e(AttributesValues.httpUserAgent, it)
    }

    // Add additional informations
    spanAdditionalInformation.forEach {
      // Same type filter as the resources; Int and Long both go through l().
      when (it.value) {
        is String -> spanBuilder.e(it.key, it.value as String)
        is Int -> spanBuilder.l(it.key, it.value as Int)
        is Long -> spanBuilder.l(it.key, it.value as Long)
        is Boolean -> spanBuilder.j(it.key, it.value as Boolean)
        else -> {}
      }
    }

    // Generate a span w/ the spanBuilder
    val spanContext = G70.c_2.e().a(spanBuilder)

    // Use the SDK to add the headers on the reques
    val t = sdk.d().a()
    // The callback gets each header key and value and writes it into requestOptions through
    // addHeader.
    t.a(spanContext, requestOptions) {
        reqOpts: RequestOptions?, key: String?, value: String? ->
      addHeader(reqOpts, key, value)
    }

    // Return the generated span
    return spanBuilder
  }

  /**
   * Required in order to stop the exporter / destroy its lifecycle
   */
  override fun close() {
    // Reading sdk here builds it if no request was ever traced.
    sdk.e().N()
  }

  /**
   * These strings are the attribute keys sent with spans and resources, so renaming one changes
   * what receivers see.
   */
  object AttributesValues {
    // Application informations
    val appEnv = "app.env"
    val appVersion = "app.version"
    val appVersionCode = "app.versionCode"
    // Smartphone informations
    val smartphoneModel = "smartphone.model"
    val smartphoneManufacturer = "smartphone.manufacturer"
    val smartphoneMarketName = "smartphone.marketName"
    // User informations
    val userKey = "user.userKey"
    val userConnected = "user.connected"
    val userPianoVisitorId = "user.pianoVisitorId"
    // System informations
    val serviceName = "service.name"
    val osName = "os.name"
    // HTTP informations
    val httpMethod = "http.method"
    val httpHost = "http.host"
    val httpRoute = "http.route"
    val httpTarget = "http.target"
    val httpUrl = "http.url"
    val httpScheme = "http.scheme"
    val httpUserAgent = "http.user_agent"
    // API informations
    val apiVersion = "melrovikApi.version"
  }
}
