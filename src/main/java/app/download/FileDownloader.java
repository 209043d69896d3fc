/*
 * Downloads one URL into the file that DownloadFiles.getFile returns for the given context, URL,
 * name and id, replacing any earlier copy. All instances share one OkHttp client, built on the
 * first construction.
 */
package app.download;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.files.DownloadFiles;
import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {

    private Context context;
    private String url;
    private String fileName;
    private int fileId;

    private static OkHttpClient client;

    public FileDownloader(Context context,String url,String fileName,int fileId) {
        // Keeps the application context so the downloader holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.fileName = fileName;
        this.fileId = fileId;
        initClient();
    }

    private void initClient() {
        if(client==null){
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Timeouts are 10 s to connect, 10 s to read and 30 s to write; logging is set to
            // NONE, so the interceptor records nothing.
            OkHttpClient okHttpClient = builder.connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(logging).build();

            client = okHttpClient;
        }



    }

    public File download()throws Exception{
        Request request = new Request.Builder().url(this.url).build();
        // execute is synchronous and blocks the calling thread until the response arrives.
        Response response = client.newCall(request).execute();

        if(response.isSuccessful()&& response.body()!=null){
            File file = DownloadFiles.getFile(context,url,fileName,fileId);

            // An existing file is deleted, and its path is requested again before writing.
            if(file.exists()){
                if(file.delete()){
                    file = DownloadFiles.getFile(context,this.url,this.fileName,this.fileId);
                }
            }

            BufferedSink sink = Okio.buffer(Okio.sink(file));
            // The whole body is read into memory before it is written out.
            byte[] bytes = response.body().bytes();
            sink.write(bytes);
            sink.close();
            return file;
        }else{
            response.close();
            // The message includes the response's string form, which carries its status code and
            // URL.
            throw new IOException("Failed to download file: "+response);
        }
    }

}
