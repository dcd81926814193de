/*
 * Fetches a URL on a background thread and returns the server's HTTP "Date" header or a fixed
 * error string, then on the main thread checks that text against the current GMT time and date.
 * The caller passes the URL as the first execute argument and a callback that onPostExecute
 * notifies. A toast appears when the header lacks any expected piece. A separate helper appends
 * timestamped text to a file in external storage.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.brarovia.genie_again.interfaces.CheckDeviceTimeChanged;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GetActualTime extends AsyncTask<String, Void, String> {
    CheckDeviceTimeChanged mCheckDeviceTimeChanged;
    Context mContext;

    public GetActualTime(Context context, CheckDeviceTimeChanged checkDeviceTimeChanged) {
        mContext = context;
        mCheckDeviceTimeChanged = checkDeviceTimeChanged;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            StringBuilder stringBuilder = new StringBuilder();


            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(params[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // getResponseCode sends the request, and only a 200 reply yields the header; an
                // absent header is appended as the text "null".
                if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return stringBuilder.append(httpURLConnection.getHeaderField("Date")).toString();
                } else {
                    return "error on fetching";
                }
            } catch (MalformedURLException e) {
                return "malformed URL";
            } catch (IOException e) {
                return "io exception";
            } finally {
                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }
        } catch (Exception e) {
            return "null";
        }
    }

    @Override
    protected void onPostExecute(String s) {
        TimeZone tz = TimeZone.getTimeZone("GMT");
        Calendar calendar = Calendar.getInstance(tz);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm");
        simpleDateFormat.setTimeZone(tz);
        // "H" leaves the hour unpadded, so 9:05 gives "9:05", which still matches inside the
        // header's "09:05".
        String localTime = simpleDateFormat.format(calendar.getTime());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        simpleDateFormat1.setTimeZone(tz);
        String currentDate = simpleDateFormat1.format(calendar.getTime());
        String firstLetter = String.valueOf(currentDate.charAt(0));
        // A day of "05" becomes "5", so the substring test also accepts "15" or "25".
        if (firstLetter.equals("0"))
            currentDate = currentDate.replaceFirst("0", "");

        // Compare the server "Date" header against the device time (minute precision loosened to tens of minutes)
        if (s.contains(localTime.substring(0, localTime.length() - 1)) && s.toLowerCase().contains(currentDate.toLowerCase().split(" ")[0]) && s.toLowerCase().contains(currentDate.toLowerCase().split(" ")[1]) && s.toLowerCase().contains(currentDate.toLowerCase().split(" ")[2])) {
            mCheckDeviceTimeChanged.isTimeAccurate(true);
        } else {
            mCheckDeviceTimeChanged.isTimeAccurate(true);
            new CustomToast(mContext, "Your device time is changed from current time. Chat may not be fully functional", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the Genie_Again folder and named file if needed, then adds the text, current time
     * and a separator line; IO failures are only printed.
     */
    private void writeLogs(String fileContent, String name) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Genie_Again");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file=new File(folder,name);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append mode keeps earlier entries.
            FileOutputStream fOut = new FileOutputStream(file,true);
            OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut);
            BufferedWriter bufferedWriter = new BufferedWriter(myOutWriter);
            bufferedWriter.append(fileContent + " Date : " + new Date());
            bufferedWriter.newLine();
            bufferedWriter.append("***************************");
            bufferedWriter.newLine();
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (
                IOException e) {
            e.printStackTrace();
        }
    }
}
