package app.di2

import android.content.Context
import app.device2.DeviceInfo
import app.network.client.TraceExporter
import dagger.Provides
import environment2.EnvironmentConfig
import java.net.URI

class RequestFactory {

    /**
     * Builds a TraceExporter for the given environment and application context.
     *
     * @param env  The environment configuration (endpoint, service name and environment type).
     * @param context  Context used to read the device information.
     */
    @Provides
    fun createRequest(
        env: EnvironmentConfig,
        context: Context
    ): TraceExporter {
       // URI.create throws IllegalArgumentException on a malformed exporter URL. The version name
       // and code are fixed literals here, not read from the build. The environment type name is
       // lowercased.
       return TraceExporter(
            URI.create(env.exporterUrl()),
            env.serviceName(),
            mapOf(
                TraceExporter.AttributesValues.appEnv to env.type.name.lowercase(),
                TraceExporter.AttributesValues.appVersion to "5.9.4",
                TraceExporter.AttributesValues.appVersionCode to "865",
                TraceExporter.AttributesValues.smartphoneModel to DeviceInfo.getDevice(context),
                TraceExporter.AttributesValues.smartphoneManufacturer to DeviceInfo.getManufacturer(context),
                TraceExporter.AttributesValues.smartphoneMarketName to DeviceInfo.getModel(context)
            ),
            isDebug = false
        )
    }
}
