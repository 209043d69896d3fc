package app.download;

import android.content.Context;

import ek.b0_2;
import ek.d0_2;
import ek.z_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.files.DownloadFiles;
import tk.d_2;
import tk.m_2;

/**
 * Downloads one URL into the file that DownloadFiles resolves for the given name and id, replacing
 * any earlier copy.
 */
public class FileDownloader {

    private Context context;
    private String url;
    private String fileName;
    private int fileId;

    /**
     * One client is shared by every instance; it is built lazily by the first constructor call and
     * reused after that.
     */
    private static z_2 client;

    public FileDownloader(Context context,String url,String fileName,int fileId) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.fileName = fileName;
        this.fileId = fileId;
        initClient();
    }

    private void initClient() {
        if(client==null){
            sk.a_2 logging = new sk.a_2();
            logging.e(sk.a_2.a_3.NONE);
            z_2.a_2 builder = new z_2.a_2();
            z_2 okHttpClient = builder.f(10L, TimeUnit.SECONDS)
                    .U(10L, TimeUnit.SECONDS)
                    .K(30L, TimeUnit.SECONDS)
                    .a(logging).b();

            client = okHttpClient;
        }



    }

    /**
     * The whole response body is read into memory before it is written, so a very large download
     * needs that much heap.
     */
    public File download()throws Exception{
        b0_2 request = new b0_2.a_2().q(this.url).b();
        d0_2 response = client.a(request).execute();

        if(response.o()&& response.b()!=null){
            File file = DownloadFiles.getFile(context,url,fileName,fileId);

            // When the delete fails, the existing file is kept and is overwritten by the sink
            // below.
            if(file.exists()){
                if(file.delete()){
                    file = DownloadFiles.getFile(context,this.url,this.fileName,this.fileId);
                }
            }

            d_2 sink = m_2.c(m_2.f(file));
            byte[] bytes = response.b().j();
            sink.I(bytes);
            sink.close();
            return file;
        }else{
            // A non-success status or a missing body ends up here, and no file is written.
            throw new IOException("Failed to download file: "+response);
        }
    }

}
