/*
 * Builds Widevine license plumbing on ExoPlayer and runs offline license operations with it.
 * createLicenseDataSource assembles an HTTP callback carrying the config's headers and optional
 * request and response transformers, and createLicenseManager wraps that callback in a
 * DefaultDrmSessionManager and an OfflineLicenseHelper. acquireLicense, releaseLicense and
 * restoreLicense each build a new manager per call, so no manager is shared between calls.
 * parseDrmResponse uses ExoPlayer's stock Widevine helper instead to read how much time a license
 * has left.
 */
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
import com.bitmovin.player.core.datasource.WrappingDataSourceFactory;
import com.bitmovin.player.core.drm3.ProxyDrmCallback;
import com.bitmovin.player.core.errors.SourceWarningListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DrmLicenseHelper {
    private static final Logger log = LoggerFactory.getLogger(DrmLicenseHelper.class);
    public static String releaseFailedMessage = "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses";
    
    private DrmLicenseHelper() {
    }

    /**
     * ExoPlayer's Widevine OfflineLicenseHelper is built with str as its default license URL and
     * an HTTP factory carrying userAgent. response is passed as the key set ID, and the returned
     * pair holds the remaining license and playback durations in seconds.
     */
    public static Pair<Long, Long> parseDrmResponse(byte[] response, String str, String userAgent) throws DrmSession.DrmSessionException {
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
        OfflineLicenseHelper licenseManager = OfflineLicenseHelper.newWidevineInstance(str, dataSourceFactory, eventDispatcher);
        return licenseManager.getLicenseDurationRemainingSec(response);
    }

    /**
     * Returns the first scheme data whose UUID matches Widevine, or null when none matches, which
     * includes init data with no entries.
     */
    private static DrmInitData.SchemeData findWidevineStream(DrmInitData drmInitData) {
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (schemeData.matches(C.WIDEVINE_UUID)) {
                return schemeData;
            }
        }
        return null;
    }

    /**
     * The data sources nest from the inside out: a DefaultHttpDataSource factory with the given
     * user agent, a WrappingDataSourceFactory reporting to listener, and a
     * NetworkConfigDataSourceFactory applying networkConfig and warning through warningListener.
     * All of these layers are tagged as Widevine license requests.
     */
    public static MediaDrmCallback createLicenseDataSource(
        final DrmConfig config,
        String userAgent,
        TrackingDataSource.Listener listener,
        NetworkConfig networkConfig,
        SourceWarningListener warningListener
    ) {
        final DefaultHttpDataSource.Factory defaultHttpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        final WrappingDataSourceFactory trackingDataSourceFactory = new WrappingDataSourceFactory(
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
        // The license URL comes from the config, and headers and any transformer are set on this
        // callback before it is returned.
        ProxyDrmCallback proxyDrmCallback = new ProxyDrmCallback(config.getLicenseUrl(), dataSourceFactory);

        if (config.getHttpHeaders() != null) {
            for (Map.Entry<String, String> header : config.getHttpHeaders().entrySet()) {
                // An entry with a null key or value is not sent; each such entry raises one
                // General warning plus a debug log line, and the remaining headers are still
                // applied.
                if (header.getKey() != null && header.getValue() != null) {
                    proxyDrmCallback.setHeader(header.getKey(), header.getValue());
                } else {
                    warningListener.onWarning(SourceWarningCode.General, "One DRM http header is null and will be skipped.");
                    log.debug("One DRM http header is null and will be skipped.");
                }
            }
        }

        // Only Widevine configs can transform license traffic; any other DrmConfig gets back the
        // callback with headers only.
        if (config instanceof WidevineConfig) {
            final WidevineConfig widevineDrmConfig = (WidevineConfig) config;
            final PrepareLicenseCallback licenseCallback = widevineDrmConfig.getPrepareLicenseCallback();
            final PrepareMessageCallback messageCallback = widevineDrmConfig.getPrepareMessageCallback();
            // With neither callback set, no transformer is installed, so requests and responses
            // pass through unchanged.
            if (licenseCallback == null && messageCallback == null) {
                return proxyDrmCallback;
            }
            // When only one callback is set, the other direction passes its bytes through as they
            // are. prepareMessage rewrites the outgoing request body and prepareLicense rewrites
            // the server's reply.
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
     * Offline operations pass no tracking listener and no network config to the HTTP stack. The
     * session manager uses the config's scheme UUID with the framework MediaDrm provider.
     */
    private static OfflineLicenseHelper createLicenseManager(DrmConfig config, String userAgent, SourceWarningListener warningListener) {
        MediaDrmCallback mediaDrmCallback = createLicenseDataSource(config, userAgent, null, null, warningListener);
        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(config.getUuid(), FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(mediaDrmCallback);
        DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();

        return new OfflineLicenseHelper(drmSessionManager, eventDispatcher);
    }

    /**
     * Builds a new manager and releases the offline license identified by keySetId; failures
     * surface as DrmSessionException.
     */
    public static void releaseLicense(byte[] keySetId, DrmConfig config, String userAgent, SourceWarningListener warningListener) throws DrmSession.DrmSessionException {
        OfflineLicenseHelper licenseManager = createLicenseManager(config, userAgent, warningListener);
        licenseManager.releaseLicense(keySetId);
    }

    /**
     * Returns null without any network request when the format is null, has no DRM init data, or
     * has no Widevine scheme data. Otherwise it downloads a license for the format and returns its
     * offline key set ID.
     */
    public static byte[] acquireLicense(Format item, DrmConfig config, String userAgent, SourceWarningListener warningListener) throws DrmSession.DrmSessionException {
        if (item == null || item.drmInitData == null) {
            return null;
        }

        DrmInitData drmInitData = item.drmInitData;
        boolean hasWidevineStream = findWidevineStream(drmInitData) != null;
        if (!hasWidevineStream) {
            return null;
        }

        OfflineLicenseHelper licenseManager = createLicenseManager(config, userAgent, warningListener);

        return licenseManager.downloadLicense(item);
    }

    /**
     * Builds a new manager and runs OfflineLicenseHelper.renewLicense for keySetId.
     */
    public static void restoreLicense(byte[] keySetId, DrmConfig config, String userAgent, SourceWarningListener warningListener) throws DrmSession.DrmSessionException {
        OfflineLicenseHelper licenseManager = createLicenseManager(config, userAgent, warningListener);
        licenseManager.renewLicense(keySetId);
    }
}
