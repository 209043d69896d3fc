package com.bitmovin.player.core.drm3;

import com.bitmovin.player.core.datasource.PreprocessingHttpDataSource;

import g7.a0;
import g7.m_2;

import j5.b0_2;
import j5.g0_2;
import j5.j0_2;

import java.util.Arrays;
import java.util.UUID;

/**
 * A proxy of the DRM callback that applies modifications to the data, as defined by
 * {@link DataTransformer}. If no {@link DataTransformer} is set, the data is passed on unmodified.
 */
public class ProxyDrmCallback extends g0_2 {
    /**
     * Optional; when null requests and responses pass through unchanged.
     */
    private DataTransformer transformer;

    public ProxyDrmCallback(String defaultLicenseUrl, a0.c_2 httpDataSourceFactory) {
        super(defaultLicenseUrl, httpDataSourceFactory);
    }

    @Override
    public byte[] b(UUID uuid, b0_2.a_2 request) throws j0_2 {
        // Modify the request before sending to the original DRM callback if a data transformer is defined.
        if (transformer != null) {
            byte[] modifiedRequest = transformer.transformRequest(request.a());
            // The request is rebuilt only when the transformed bytes differ, keeping the other
            // request fields from the original.
            if (!Arrays.equals(modifiedRequest, request.a())) {
                request =
                        new b0_2.a_2(modifiedRequest, request.c(), request.d(), request.b());
            }
        }

        // Any exception from the superclass propagates before the response transformer runs.
        byte[] res = super.b(uuid, request);

        // Modify the response before calling the result callback if a data transformer is defined.
        if (transformer != null) {
            res = transformer.transformResponse(res);
        }

        return res;
    }

    @Override
    protected void e(m_2 session, byte[] data) {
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
