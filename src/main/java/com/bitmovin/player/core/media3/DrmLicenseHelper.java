package com.bitmovin.player.core.media3;

import android.util.Pair;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.core.datasource.NetworkConfigDataSourceFactory;
import com.bitmovin.player.core.datasource.TrackingDataSource;
import com.bitmovin.player.core.datasource.TrackingDataSourceFactory;
import com.bitmovin.player.core.drm3.ProxyDrmCallback;
import com.bitmovin.player.core.errors.SourceWarningListener;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.n1_2;

import g7.v_2;

import j5.f0_2;
import j5.g0_2;
import j5.m_2;
import j5.p0_2;
import j5.u_2;

import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for offline DRM licenses: acquire, restore, release and read remaining durations.
 */
public final class DrmLicenseHelper {
    private static final Logger log = LoggerFactory.getLogger(DrmLicenseHelper.class);
    public static String releaseFailedMessage = "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses";
    
    private DrmLicenseHelper() {
    }

    /**
     * Returns the pair produced by the license manager for the given license response, built only
     * from a plain HTTP source with the user agent.
     */
    public static Pair<Long, Long> parseDrmResponse(byte[] response, String str, String userAgent) {
        v_2.b_2 dataSourceFactory = new v_2.b_2().d(userAgent);
        u_2.a_2 eventDispatcher = new u_2.a_2();
        p0_2 licenseManager = p0_2.p(str, dataSourceFactory, eventDispatcher);
        return licenseManager.j(response);
    }

    /**
     * Returns the first scheme data matching the Widevine UUID, or null when none is present.
     */
    private static m_2.b_2 findWidevineStream(m_2 drmInitData) {
        for (int i = 0; i < drmInitData.d; i++) {
            m_2.b_2 schemeData = drmInitData.e(i);
            if (schemeData.d(i_2.d)) {
                return schemeData;
            }
        }
        return null;
    }

    /**
     * The Widevine request type is tagged at both layers, so tracking and network config treat
     * these calls as license requests.
     */
    public static g0_2 createLicenseDataSource(
        final DrmConfig config,
        String userAgent,
        TrackingDataSource.Listener listener,
        NetworkConfig networkConfig,
        SourceWarningListener warningListener
    ) {
        final v_2.b_2 defaultHttpDataSourceFactory = new v_2.b_2().d(userAgent);
        final TrackingDataSourceFactory trackingDataSourceFactory = new TrackingDataSourceFactory(
                HttpRequestType.DrmLicenseWidevine,
                defaultHttpDataSourceFactory,
                listener
        );
        final NetworkConfigDataSourceFactory dataSourceFactory = new NetworkConfigDataSourceFactory(
                HttpRequestType.DrmLicenseWidevine,
                trackingDataSourceFactory,
                networkConfig,
                warningListener
        );
        ProxyDrmCallback proxyDrmCallback = new ProxyDrmCallback(config.getLicenseUrl(), dataSourceFactory);

        // Null keys or values are skipped with a warning rather than aborting the whole request.
        if (config.getHttpHeaders() != null) {
            for (Map.Entry<String, String> header : config.getHttpHeaders().entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    proxyDrmCallback.setHeader(header.getKey(), header.getValue());
                } else {
                    warningListener.onWarning(SourceWarningCode.General, "One DRM http header is null and will be skipped.");
                    log.debug("One DRM http header is null and will be skipped.");
                }
            }
        }

        if (config instanceof WidevineConfig) {
            final WidevineConfig widevineDrmConfig = (WidevineConfig) config;
            final PrepareLicenseCallback licenseCallback = widevineDrmConfig.getPrepareLicenseCallback();
            final PrepareMessageCallback messageCallback = widevineDrmConfig.getPrepareMessageCallback();
            // Without any callback the request and response bytes pass through untouched, so no
            // transformer is set.
            if (licenseCallback == null && messageCallback == null) {
                return proxyDrmCallback;
            }
            // Each direction is transformed only if its own callback is set; otherwise the data is
            // returned as is.
            proxyDrmCallback.setTransformer(new ProxyDrmCallback.DataTransformer() {
                @Override
                public byte[] transformRequest(byte[] data) {
                    return messageCallback != null ? messageCallback.prepareMessage(data) : data;
                }

                @Override
                public byte[] transformResponse(byte[] data) {
                    return licenseCallback != null ? licenseCallback.prepareLicense(data) : data;
                }
            });
        }

        return proxyDrmCallback;
    }

    /**
     * Builds a fresh manager each call, with no tracking listener or network config, so these
     * requests bypass both.
     */
    private static p0_2 createLicenseManager(DrmConfig config, String userAgent, SourceWarningListener warningListener) {
        g0_2 mediaDrmCallback = createLicenseDataSource(config, userAgent, null, null, warningListener);
        j5.h_2 drmSessionManager = new j5.h_2.b_2()
                .f(config.getUuid(), f0_2.d)
                .a(mediaDrmCallback);
        u_2.a_2 eventDispatcher = new u_2.a_2();

        return new p0_2(drmSessionManager, eventDispatcher);
    }

    public static void releaseLicense(byte[] keySetId, DrmConfig config, String userAgent, SourceWarningListener warningListener) {
        p0_2 licenseManager = createLicenseManager(config, userAgent, warningListener);
        licenseManager.s(keySetId);
    }

    public static byte[] acquireLicense(n1_2 item, DrmConfig config, String userAgent, SourceWarningListener warningListener) {
        // Returns null when there is no item or no DRM init data, rather than throwing.
        if (item == null || item.o == null) {
            return null;
        }

        m_2 drmInitData = item.o;
        boolean hasWidevineStream = findWidevineStream(drmInitData) != null;
        // Only Widevine content is handled; any other scheme also yields null with no request
        // made.
        if (!hasWidevineStream) {
            return null;
        }

        p0_2 licenseManager = createLicenseManager(config, userAgent, warningListener);

        return licenseManager.i(item);
    }

    public static void restoreLicense(byte[] keySetId, DrmConfig config, String userAgent, SourceWarningListener warningListener) {
        p0_2 licenseManager = createLicenseManager(config, userAgent, warningListener);
        licenseManager.u(keySetId);
    }
}
