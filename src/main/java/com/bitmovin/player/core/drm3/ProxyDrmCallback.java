package com.bitmovin.player.core.drm3;

import com.bitmovin.player.core.datasource.PreprocessingHttpDataSource;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Arrays;
import java.util.UUID;

/**
 * A proxy of the DRM callback that applies modifications to the data, as defined by
 * {@link DataTransformer}. If no {@link DataTransformer} is set, the data is passed on unmodified.
 */
public class ProxyDrmCallback implements MediaDrmCallback {
    /**
     * The engine's HTTP callback (final in the engine), which sends the requests.
     */
    private final HttpMediaDrmCallback httpMediaDrmCallback;

    /**
     * Optional; when null requests and responses pass through unchanged.
     */
    private DataTransformer transformer;

    public ProxyDrmCallback(String defaultLicenseUrl, HttpDataSource.Factory httpDataSourceFactory) {
        httpMediaDrmCallback = new HttpMediaDrmCallback(defaultLicenseUrl, httpDataSourceFactory);
    }

    public void setHeader(String name, String value) {
        httpMediaDrmCallback.setKeyRequestProperty(name, value);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        return httpMediaDrmCallback.executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        // Modify the request before sending to the original DRM callback if a data transformer is defined.
        if (transformer != null) {
            byte[] modifiedRequest = transformer.transformRequest(request.getData());
            // The request is rebuilt only when the transformed bytes differ, keeping the other
            // request fields from the original.
            if (!Arrays.equals(modifiedRequest, request.getData())) {
                request = new ExoMediaDrm.KeyRequest(modifiedRequest, request.getLicenseServerUrl(), request.getRequestType());
            }
        }

        // Any exception from the engine's callback propagates before the response transformer runs.
        byte[] res = httpMediaDrmCallback.executeKeyRequest(uuid, request);

        // Modify the response before calling the result callback if a data transformer is defined.
        if (transformer != null) {
            res = transformer.transformResponse(res);
        }

        return res;
    }

    protected void e(DataSource session, byte[] data) {
        if (session instanceof PreprocessingHttpDataSource) {
            ((PreprocessingHttpDataSource)session).setDrmInitData(data);
        }
    }

    /**
     * A transformer that is executed before/after the request/response is processed
     * by the original DRM callback.
     */
    public interface DataTransformer {
        /**
         * Both methods receive and return raw byte arrays; the returned array is used in place of
         * the input.
         */
        byte[] transformRequest(byte[] request);

        byte[] transformResponse(byte[] response);
    }

    /**
     * Sets the data transformer to be applied to request and response.
     * @param transformer Data transformer
     */
    public void setTransformer(DataTransformer transformer) {
        this.transformer = transformer;
    }
}
