/*
 * Holds a WeChat user's auth and profile data and fetches it over blocking HTTP calls.
 * requestToken exchanges the code for access_token and openid. requestInfo then uses those to read
 * the profile JSON, and after that requestWXPortrait downloads the avatar, rounds it and saves it
 * as a PNG named after unionid. The order matters: the info URL is built from token and openid,
 * and the file name uses the unionid that requestInfo sets. Errors are printed and turned into
 * false or null results instead of being thrown.
 */
package com.tencent.smd.wxapi.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import common.config.AppConfig;
import common.config.UrlBuilder;
import common.utils.FileTypeUtils;
import common.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class WXAuthModel implements Serializable {
    
    /**
     * Authorization code set by the constructor; within this class only requestToken reads it.
     */
    public String code = "";

    public String token = "";
    
    public String openid = "";

    public String unionid = "";

    public String nickname = "";
    
    /**
     * Starts as headimgurl from the profile, and requestWXPortrait then replaces it with the
     * thumbnail URL it downloads.
     */
    public String portraiturl = "";
   
    /**
     * 0 is both the initial value and the fallback when the JSON has no sex key.
     */
    public int sex = 0;
    
    public String language = "";
    
    public String city = "";
    
    public String province = "";
    
    public String country = "";

    public long subscribetime = 0L;

    public WXAuthModel(String code) {
        this.code = code;
    }
    
    /**
     * Returns this same object updated in place, or null on any exception. Fields set before a
     * failure stay changed on this instance even when null is returned.
     */
    public WXAuthModel requestInfo() {
        byte[] buffer = new byte[1024];
        WXAuthModel model = this;
        
        try {
            URL url = new URL(UrlBuilder.getWeixinUserInfoUrl(token, openid));
            InputStream inputStream = url.openConnection().getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            
            int length;
            try {
                // Reads in 1024-byte chunks until read returns -1; the finally block closes the
                // stream even if a read throws.
                while ((length = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, length);
                }
            } finally {
                inputStream.close();
            }
            
            // Missing keys fall back to the defaults given to optString, optInt and optLong, so
            // absent fields become empty strings or zero.
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            model.nickname = json.optString("nickname","");
            // unionid is overwritten here, before requestWXPortrait is called, so the PNG is named
            // with the profile's value.
            model.unionid = json.optString("unionid","");
            model.portraiturl = json.optString("headimgurl","");
            model.sex = json.optInt("sex",0);
            model.city = json.optString("city","");
            model.province = json.optString("province","");
            model.country = json.optString("country","");
            model.language = json.optString("language","");
            model.subscribetime = json.optLong("subscribe_time",0);
            
            // requestWXPortrait catches its own exceptions, so a failed avatar download does not
            // make this method return null.
            requestWXPortrait();
        } catch (Exception e) {
            e.printStackTrace();
            model = null;
        }
        
        return model;
    }
    
    /**
     * Returns true once the response parses as JSON, even if it has no access_token. Only a
     * network or parse exception gives false.
     */
    public boolean requestToken() {
        boolean result = false;
        byte[] buffer = new byte[1024];
        
        try {
            URL url = new URL(UrlBuilder.getWeixinAccessTokenUrl(code));
            InputStream inputStream = url.openConnection().getInputStream();
            
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            
            int length;
            try {
                while ((length = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, length);
                }
            } finally {
                inputStream.close();
            }
            
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            this.token = json.optString("access_token","");
            // Without an explicit default, optString still returns an empty string when openid is
            // absent.
            this.openid = json.optString("openid");
            
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            
        }
        
        return result;
    }
    
    public void requestWXPortrait(){
        if(FileTypeUtils.isBlank(portraiturl)){
            return ;
        }
        try{
            // The field keeps this rewritten thumbnail URL after the method returns.
            portraiturl = BitmapUtils.toThumbnail132Url(portraiturl);
            URL url = new URL(portraiturl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            InputStream inputStr = urlConnection.getInputStream();
            if(inputStr!=null){
                Bitmap bitmap = BitmapFactory.decodeStream(inputStr);
                inputStr.close();
                Bitmap roundBitmap = BitmapUtils.toRoundedBitmap(bitmap);
                FileUtils.saveBitmapAsPng(AppConfig.portraitDir,unionid+".png",roundBitmap);
                // Only the decoded bitmap is recycled here; the rounded copy goes to
                // saveBitmapAsPng and is not recycled in this method.
                bitmap.recycle();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
