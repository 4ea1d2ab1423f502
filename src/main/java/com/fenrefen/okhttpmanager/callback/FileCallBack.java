/*
 * Streams an HTTP response body into a file in a given directory, reporting progress as bytes
 * arrive. parseNetworkResponse hands straight to saveFile. saveFile creates the directory if it is
 * absent, then copies the body in 2048-byte chunks. After each chunk it posts the running total
 * through the delivery executor from OkManager, so inProgress runs there rather than on the
 * reading thread. The body, the input stream and the output stream are closed in finally, and
 * close failures are ignored.
 */
package com.fenrefen.okhttpmanager.callback;

import com.fenrefen.okhttpmanager.OkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    /**
     * Directory and file name come from the constructor and are fixed for every download done
     * through this callback.
     */
    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        return saveFile(response,id);
    }

    public File saveFile(Response response, final int id) throws IOException {
        InputStream inputStream = null;
        byte[] buffer = new byte[2048];
        int len = 0;
        FileOutputStream outputStream = null;
        try {
            inputStream = response.body().byteStream();
            // total is the declared body length, and each progress report is sum/total. For
            // example, after 4096 of 8192 bytes inProgress receives 0.5.
            final long total = response.body().contentLength();
            long sum = 0;
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            outputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buffer)) != -1) {
                sum += len;
                outputStream.write(buffer, 0, len);
                //通过 delivery 回调当前的下载进度
                final long finalSum = sum;
                OkManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum*1.0f/total,total,id);
                    }
                });
            }
            // Flushing before returning makes sure the buffered bytes are in the file before the
            // caller gets it; the streams are closed afterwards in finally.
            outputStream.flush();
            return file;
        } finally {
            try {
                response.body().close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
