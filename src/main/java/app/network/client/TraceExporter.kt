package app.network.client

import fr.melrovik.melrovikApi.common.ApiVersion
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.Context
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.exporter.logging.LoggingSpanExporter
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.instrumentation.resources.ContainerResource
import io.opentelemetry.instrumentation.resources.HostResource
import io.opentelemetry.instrumentation.resources.OsResource
import io.opentelemetry.instrumentation.resources.ProcessResource
import io.opentelemetry.instrumentation.resources.ProcessRuntimeResource
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor
import request.RequestConfig
import request.RequestOptions
import telemetry.http.RequestExecutor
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
  val sdk : OpenTelemetrySdk by lazy { this.createSdk() }
  val tracer : Tracer by lazy { this.createTracer() }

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
  private fun buildResource() : Resource {
    val resourcesBuilder = Attributes.builder()
    // Only String, Int, Long and Boolean values become attributes; any other type is dropped
    // without notice.
    applicationResources.forEach {
      when (it.value) {
        is String -> resourcesBuilder.put(it.key, it.value as String)
        is Int -> resourcesBuilder.put(it.key, (it.value as Int).toLong())
        is Long -> resourcesBuilder.put(it.key, it.value as Long)
        is Boolean -> resourcesBuilder.put(it.key, it.value as Boolean)
        else -> {}
      }
    }

    // applicationResources is merged after the fixed service, API version and OS names, so a key
    // equal to one of those comes later in the chain.
    return Resource.getDefault() // Base resource. Contains the unknown service name to be overriden by additional resources below

        // Merge the library's predefined resources
        .merge(ContainerResource.get())
        .merge(HostResource.get())
        .merge(OsResource.get())
        .merge(ProcessResource.get())
        .merge(ProcessRuntimeResource.get())
        // Rewrite the service name to the app name, the API version name to the current one and add the OS name
        .merge(
            Resource.create(
                Attributes.builder()
                    .put(AttributesValues.serviceName, serviceName)
                    .put(AttributesValues.apiVersion, ApiVersion.version)
                    .put(AttributesValues.osName, "android")
                    .build()
            )
        )
        // Add the other resources
        .merge(Resource.create(resourcesBuilder.build()))
  }

  // Build the HTTP Client to push spans
  private fun buildHttpClient() : SdkTracerProvider {
    // Generate the URL to push datas
    val spanExporterSettings = OtlpHttpSpanExporter.builder()
      .setEndpoint(exporterUrl.toString())
      .build()

    // Build the SDK
    val httpClientBuilder = SdkTracerProvider.builder()
      .addSpanProcessor(
        BatchSpanProcessor
          .builder(spanExporterSettings)
          .build()
      )
      .setResource(buildResource())

    // Check Debug
    if (isDebug) {
      // The extra logging span processor is added only when isDebug is true.
      httpClientBuilder.addSpanProcessor(
        SimpleSpanProcessor
          .create(
            LoggingSpanExporter.create()
          )
      )
    }

    return httpClientBuilder.build()
  }

  // Create our SDK
  private fun createSdk() : OpenTelemetrySdk {
    return OpenTelemetrySdk
      .builder()
      .setTracerProvider(buildHttpClient())
      .setPropagators(
        ContextPropagators.create(
          W3CTraceContextPropagator.getInstance()
        )
      )
      .build()
  }

  // Create our tracer
  private fun createTracer() : Tracer {
    // Every span from this exporter is created under this one fixed tracer name.
    return sdk.getTracer("lib-network-android")
  }

  // This method is used for our sdk to add headers
  private fun addHeader(requestOptions: RequestOptions?, headerName: String?, headerValue: String?) {
    // The header map is copied so one entry can be added. A null name or value throws here.
    val headers = requestOptions?.headers?.toMutableMap()
    headers?.set(headerName!!, headerValue!!)
    requestOptions?.headers = headers ?: mapOf()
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
    ): Span {
    // Get the path and the methode of the request
    val httpRequestHeader = requestConfig.method.name
    // Method "GET" with path "/v1/x" gives the span name "GET /v1/x".
    val urlPath = requestConfig.path

    // Get the span name
    val spanName = "$httpRequestHeader $urlPath"

    // Get a span builder by its name
    val spanBuilder = tracer.spanBuilder(spanName).startSpan()

    // Add basic information to the span
    spanBuilder.setAttribute(AttributesValues.httpMethod, httpRequestHeader)
    spanBuilder.setAttribute(AttributesValues.httpHost, requestConfig.baseUrl)
    spanBuilder.setAttribute(AttributesValues.httpRoute, urlPath)
    spanBuilder.setAttribute(AttributesValues.httpTarget, urlPath)
    val uri = buildUri(requestConfig.baseUrl, urlPath)
    uri?.let {
      spanBuilder.setAttribute(AttributesValues.httpUrl, it.toString())
    }
    // A URI without a scheme skips this attribute.
    uri?.scheme?.let {
      spanBuilder.setAttribute(AttributesValues.httpScheme, it)
    }
    userAgent?.let {
      spanBuilder.setAttribute(AttributesValues.httpUserAgent, it)
    }

    // Add additional informations
    spanAdditionalInformation.forEach {
      // Same type filter as the resources.
      when (it.value) {
        is String -> spanBuilder.setAttribute(it.key, it.value as String)
        is Int -> spanBuilder.setAttribute(it.key, (it.value as Int).toLong())
        is Long -> spanBuilder.setAttribute(it.key, it.value as Long)
        is Boolean -> spanBuilder.setAttribute(it.key, it.value as Boolean)
        else -> {}
      }
    }

    // Generate a span w/ the spanBuilder
    val spanContext = Context.current().with(spanBuilder)

    // Use the SDK to add the headers on the reques
    val t = sdk.propagators.textMapPropagator
    // The callback gets each header key and value and writes it into requestOptions through
    // addHeader.
    t.inject(spanContext, requestOptions) {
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
    sdk.sdkTracerProvider.forceFlush()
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
