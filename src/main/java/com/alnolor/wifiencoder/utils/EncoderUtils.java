/*
 * Wraps the encoder's HTTP settings interface. Each method builds a query map or a multipart
 * request, sends it through HttpClient to a URL from EncoderConstant, and reduces the outcome to a
 * boolean. encoderReboot, the upload, the file-name setter and the OSD setter treat only the exact
 * reply "succeed" as success. The three network setters instead count any request that completes
 * without an exception, and each of them calls encoderReboot after its settings request.
 * encoderReset restores defaults and then reboots. Small helpers convert strings to ints, strip
 * directory parts from paths and read the screen size.
 */
package com.alnolor.wifiencoder.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alnolor.wifiencoder.bean.EncoderOsdBmpBean;
import com.alnolor.wifiencoder.bean.EncoderOsdTextBean;
import com.alnolor.wifiencoder.bean.XmlNetBean;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.http.HttpClient;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class EncoderUtils {

    /**
     * 编码器重置
     */
    public static boolean encoderReset(){
        try {
            // The reset reply is not inspected. The result is whatever encoderReboot returns, so a
            // reset counts as done only if the reboot answers "succeed".
            HttpClient.httpGetMethod(EncoderConstant.getSetSysDefault(), null);
            return encoderReboot();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 编码器重启
     */
    public static boolean encoderReboot(){
        try {
            String response = HttpClient.httpGetMethod(EncoderConstant.getSetSysReboot(), null);
            // Only the exact body "succeed" returns true. Any other text, or an IOException,
            // returns false.
            if(response.equals("succeed")){
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 编码器ip地址更换
     * @param newNetSegment 192.168.xxx.31
     */
    public static boolean encoderChangeIpAddress(String newNetSegment,String mac){
        boolean result = false;
        HashMap<String,String> params = new HashMap<>();
        params.put("ip","192.168." + newNetSegment + ".31");
        params.put("mask","255.255.255.0");
        params.put("gateway","192.168." + newNetSegment + ".1");
        params.put("dns0","192.168." + newNetSegment + ".1");
        params.put("dns1","192.168." + newNetSegment + ".1");
        // An empty mac falls back to a fixed default MAC.
        params.put("mac",mac.isEmpty() ? "00:11:17:02:22:09" : mac);
        params.put("dhcp","0");
        params.put("wifi_ip","192.168." + newNetSegment + ".32");
        params.put("wifi_mask","255.255.255.0");
        params.put("wifi_gateway","192.168." + newNetSegment + ".1");
        params.put("wifi_type","0");
        params.put("wifi_essid","");
        params.put("net_type","1");
        params.put("wifi_psk","");
        // Adds the current time in milliseconds, so each request carries a different "_" value.
        params.put("_",System.currentTimeMillis() + "");
        // Returns true once the settings request and the reboot call finish without throwing. The
        // reboot's own boolean does not affect the result.
        try {
            HttpClient.httpGetMethod(EncoderConstant.getSetNet(),params);
            encoderReboot();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 编码器连接到无线路由器
     * @param encoderNetBean 需要连接的WiFi信息
     */
    public static boolean encoderSetNetSta(XmlNetBean encoderNetBean){
        // Copies each station-mode field from the bean into the query with mode "sta". String
        // values go in as the bean returns them, and net_type is converted to text.
        boolean result = false;
        HashMap<String,String> params = new HashMap<>();
        params.put("mode","sta");
        params.put("ip",encoderNetBean.getIp());
        params.put("mask",encoderNetBean.getMask());
        params.put("gateway",encoderNetBean.getGateway());
        params.put("dns0",encoderNetBean.getDns0());
        params.put("dns1",encoderNetBean.getDns1());
        params.put("mac",encoderNetBean.getMac());
        params.put("dhcp",encoderNetBean.getDhcp());
        params.put("net_type",encoderNetBean.getNetType() + "");
        params.put("wifi_ip",encoderNetBean.getWifiIp());
        params.put("wifi_mask",encoderNetBean.getWifiNetmask());
        params.put("wifi_gateway",encoderNetBean.getWifiGateway());
        params.put("wifi_type",encoderNetBean.getWifiType());
        params.put("wifi_essid",encoderNetBean.getWifiEssid());
        params.put("wifi_psk",encoderNetBean.getWifiPsk());
        params.put("wifi_dhcp",encoderNetBean.getWifiDhcp());
        params.put("_",System.currentTimeMillis() + "");
        try {
            HttpClient.httpGetMethod(EncoderConstant.getSetNet(),params);
            encoderReboot();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 编码器开启无线热点
     */
    public static boolean encoderSetNetAp(XmlNetBean encoderNetBean){
        // Same flow as encoderSetNetSta with mode "ap". It sends the wifi_ap_* fields and the DHCP
        // start and end addresses in place of the station Wi-Fi fields, and shares the wired
        // fields.
        boolean result = false;
        HashMap<String,String> params = new HashMap<>();
        params.put("mode","ap");
        params.put("ip",encoderNetBean.getIp());
        params.put("mask",encoderNetBean.getMask());
        params.put("gateway",encoderNetBean.getGateway());
        params.put("dns0",encoderNetBean.getDns0());
        params.put("dns1",encoderNetBean.getDns1());
        params.put("mac",encoderNetBean.getMac());
        params.put("dhcp",encoderNetBean.getDhcp());
        params.put("net_type",encoderNetBean.getNetType() + "");
        params.put("wifi_ap_ip",encoderNetBean.getWifiApIp());
        params.put("wifi_ap_mask",encoderNetBean.getWifiApNetmask());
        params.put("wifi_ap_type",encoderNetBean.getWifiApType());
        params.put("wifi_ap_essid",encoderNetBean.getWifiApEssid());
        params.put("wifi_ap_psk",encoderNetBean.getWifiApPsk());
        params.put("dhcp_start_ip",encoderNetBean.getWifiApStartip());
        params.put("dhcp_end_ip",encoderNetBean.getWifiApEndip());
        params.put("_",System.currentTimeMillis() + "");
        try {
            HttpClient.httpGetMethod(EncoderConstant.getSetNet(),params);
            encoderReboot();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 上传图片
     * @param path        路径
     * @param upbmpIndex  图片索引
     */
    public static boolean encoderUploadBmp(String path,String upbmpIndex){
        boolean result = false;
        // The file at path becomes a form part named "upbmp" plus the index, carrying the bare
        // file name. For example, index "2" and path /sdcard/a/logo.bmp give part upbmp2 with file
        // name logo.bmp.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/bmp"), new File(path));
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("upbmp" + upbmpIndex,subStringPath(path), requestFile)
                .build();
        // The request is built here with a Basic Authorization header and browser-style headers,
        // then sent through httpPostMethod. getUploadBmp receives a fixed "0" and the index.
        Request request = new Request.Builder()
                .url(EncoderConstant.getUploadBmp("0",upbmpIndex))
                .post(body)
                .addHeader("Authorization","Basic YWRtaW46YWRtaW4=")
                .addHeader("Connection","keep-alive")
                .addHeader("Upgrade-Insecure-Requests","1")
                .addHeader("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .build();
        try {
            String response = HttpClient.httpPostMethod(request);
            if(response.equals("succeed")){
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置文件名称
     * @param index       索引值
     */
    public static boolean encoderSetFileName(String name,String index){
        // Reduces name to its last path segment and sends it as filename with index as name_idx to
        // the OSD endpoint.
        boolean result = false;
        HashMap<String,String> params = new HashMap<>();
        params.put("ch","a");
        params.put("filename",subStringPath(name));
        params.put("name_idx",index);
        params.put("_",System.currentTimeMillis() + "");
        try {
            String response = HttpClient.httpGetMethod(EncoderConstant.getSetOSD(), params);
            if(response.equals("succeed")){
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置图层的属性
     * @param textBeanList   字体图层
     * @param bmpBeanList    图片图层
     */
    public static boolean encoderSetOSDParams(List<EncoderOsdTextBean> textBeanList,List<EncoderOsdBmpBean> bmpBeanList){
        boolean result = false;
        HashMap<String,String> params = new HashMap<>();
        params.put("ch","0");
        //设置字体图层
        for(int i = 0; i < textBeanList.size(); i++){
            EncoderOsdTextBean codecOsdTextBean = textBeanList.get(i);
            params.put("text" + i + "_x",codecOsdTextBean.getX() + "");
            params.put("text" + i + "_y",codecOsdTextBean.getY()  + "");
            params.put("text" + i + "_size",codecOsdTextBean.getSize()  + "");
            params.put("text" + i + "_alpha",codecOsdTextBean.getAlpha()  + "");
            params.put("text" + i + "_color",codecOsdTextBean.getColor().getIndex());
            params.put("text" + i + "_bg",codecOsdTextBean.getBg().getIndex());
            // The text is URL-encoded as UTF-8. If encoding fails, only text{i}_txt is left out
            // and the layer's other keys are still sent.
            try {
                params.put("text" + i + "_txt", URLEncoder.encode(codecOsdTextBean.getTxt(),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        //设置图片图层
        for (int i = 0; i < bmpBeanList.size(); i++){
            EncoderOsdBmpBean codecOsdBmpBean = bmpBeanList.get(i);
            params.put("bmp" + i + "_x",codecOsdBmpBean.getX() + "");
            params.put("bmp" + i + "_y",codecOsdBmpBean.getY() + "");
            params.put("bmp" + i + "_alpha",codecOsdBmpBean.getAlpha() + "");
            // The boolean is sent as "1" for true and "0" for false.
            params.put("bmp" + i + "_sle",codecOsdBmpBean.isSle() == true ? "1" : "0");
        }
        //发起请求
        params.put("_",System.currentTimeMillis() + "");
        try {
            String response = HttpClient.httpGetMethod(EncoderConstant.getSetOSD(), params);
            if(response.equals("succeed")){
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 字符串转int
     */
    public static int getIntByString(String string){
        // Returns 0 for null, empty, non-numeric or out-of-range input. For example, "12" gives
        // 12, while "abc" and "99999999999" give 0.
        int result = 0;
        if(!TextUtils.isEmpty(string)){
            try{
                result = Integer.valueOf(string);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 截取子字符串
     */
    public static String subStringPath(String path){
        String result = null;
        if(path != null){
            try{
                // Keeps the text after the last '/', or the whole string when there is no '/'
                // because lastIndexOf then returns -1. "/a/b.bmp" gives "b.bmp", and null input
                // gives null.
                result = path.substring(path.lastIndexOf("/") + 1);
            }catch (Exception e){}
        }
        return result;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getWidthPixels(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the window manager's default display. getHeightPixels repeats the same
        // lookup and reads the height instead.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getHeightPixels(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
