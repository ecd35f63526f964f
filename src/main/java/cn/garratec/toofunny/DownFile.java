/*
 * Saves images from URLs into a toofunny folder under the shared DCIM directory. downAllPicture
 * splits a comma-separated list and passes each entry to downSinglePicture, which buffers the
 * whole response, writes it to a new .jpg, triggers a media scan and shows a toast. Errors are
 * printed and skip the toast.
 */
package cn.garratec.toofunny;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class DownFile {
    public void downSinglePicture(String single_url,Context context){
        final String DIR_NAME = "toofunny";
        try {
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator+DIR_NAME;
            File saveDir = new File(dir);
            if(!saveDir.exists()){
                saveDir.mkdir();
            }
            URL url = new URL(single_url);
            DataInputStream in = new DataInputStream(url.openStream());
            // A random UUID name keeps repeated downloads of the same URL from overwriting one
            // another.
            String TargetFileName = UUID.randomUUID().toString();
            File targetFile = new File(dir+"/"+TargetFileName+".jpg");
            FileOutputStream out = new FileOutputStream(targetFile);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at end of stream, which ends the loop; everything read is then
            // written to the file in one call.
            while((count = in.read(buffer))>0){
                baos.write(buffer, 0, count);
            }
            out.write(baos.toByteArray());
            in.close();
            out.close();
            // Let the media scanner pick up the saved image
            Uri uri = Uri.fromFile(targetFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
            context.sendBroadcast(intent);
            Toast.makeText(context,"下载成功",Toast.LENGTH_SHORT).show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void downAllPicture(String all_url,Context context){
        // For example "a.jpg,b.jpg" yields two downloads; an empty entry makes new URL throw
        // MalformedURLException, which is caught, so the loop goes on.
        String[] all_picture = all_url.split(",");
        for(int i=0; i<all_picture.length; i++){
            downSinglePicture(all_picture[i],context);
        }
    }
}
