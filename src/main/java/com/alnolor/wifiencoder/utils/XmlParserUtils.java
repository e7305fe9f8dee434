/*
 * Fetches XML documents from the encoder's HTTP endpoints named in EncoderConstant and maps each
 * one onto a bean with XStream. Every parser takes the same steps: GET the XML, build a fresh
 * XStream from createXStream, ignore unknown elements, alias the expected root tag to the bean
 * class, apply the bean's annotations, and deserialize. An IOException from the fetch gives a null
 * result. Exceptions XStream throws while parsing are not caught here and reach the caller.
 */
package com.alnolor.wifiencoder.utils;

import com.alnolor.wifiencoder.bean.XmlAudioBean;
import com.alnolor.wifiencoder.bean.XmlChannelBean;
import com.alnolor.wifiencoder.bean.XmlNetBean;
import com.alnolor.wifiencoder.bean.XmlStatusBean;
import com.alnolor.wifiencoder.bean.XmlSystemBean;
import com.alnolor.wifiencoder.bean.channel.ChannelRtmpBean;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.http.HttpClient;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * XML读取工具类
 */
public class XmlParserUtils {

    /**
     * Starts with every type denied, then allows only null, primitives, String, any Collection or
     * Map subtype, and classes under com.alnolor.wifiencoder.bean. The ** wildcard also covers
     * subpackages such as bean.channel. A document that names any other class fails to
     * deserialize.
     */
    private static XStream createXStream() {
        XStream xStream = new XStream();
        xStream.addPermission(NoTypePermission.NONE);
        xStream.addPermission(NullPermission.NULL);
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xStream.allowTypes(new Class[]{String.class});
        xStream.allowTypeHierarchy(Collection.class);
        xStream.allowTypeHierarchy(Map.class);
        xStream.allowTypesByWildcard(new String[]{"com.alnolor.wifiencoder.bean.**"});
        return xStream;
    }

    /**
     * 读取编码器-网络设置
     */
    public static XmlNetBean parserEncoderNet(){
        XmlNetBean bean = null;
        try {
            String xml = HttpClient.httpGetMethod(EncoderConstant.getGetNet(), null);
            // A new instance on each call keeps the aliases and annotations registered by one
            // parser from carrying over to another.
            XStream xStream = createXStream();
            // Extra tags in the encoder's reply are skipped instead of raising an error, so a bean
            // only needs to declare the fields it reads.
            xStream.ignoreUnknownElements();
            // The reply's root element is <set>. Without this alias, XStream would treat the tag
            // as a class name and fail to resolve it.
            xStream.alias("set", XmlNetBean.class);
            xStream.processAnnotations(XmlNetBean.class);
            bean = (XmlNetBean) xStream.fromXML(xml);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 读取编码器-系统信息
     */
    public static XmlSystemBean parserEncoderSystem(){
        XmlSystemBean bean = null;
        try {
            String xml = HttpClient.httpGetMethod(EncoderConstant.getSetSysGetInfo(), null);
            XStream xStream = createXStream();
            xStream.ignoreUnknownElements();
            // Same sequence as the network parser, with <sys> as the root tag.
            xStream.alias("sys", XmlSystemBean.class);
            xStream.processAnnotations(XmlSystemBean.class);
            bean = (XmlSystemBean) xStream.fromXML(xml);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 读取编码器-状态
     */
    public static XmlStatusBean parserEncoderStatus(){
        XmlStatusBean bean = null;
        try {
            String xml = HttpClient.httpGetMethod(EncoderConstant.getGetStatus(), null);
            XStream xStream = createXStream();
            xStream.ignoreUnknownElements();
            // The status document's root tag is <status>.
            xStream.alias("status", XmlStatusBean.class);
            xStream.processAnnotations(XmlStatusBean.class);
            bean = (XmlStatusBean) xStream.fromXML(xml);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 编码器-音频信息
     */
    public static XmlAudioBean parserEncoderAudio(){
        XmlAudioBean audioBean = null;
        try {
            String xml = HttpClient.httpGetMethod(EncoderConstant.getGetAudio(), null);
            XStream xStream = createXStream();
            xStream.ignoreUnknownElements();
            // The audio document's root tag is <audio>.
            xStream.alias("audio", XmlAudioBean.class);
            xStream.processAnnotations(XmlAudioBean.class);
            audioBean = (XmlAudioBean) xStream.fromXML(xml);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return audioBean;
    }

    /**
     * 编码器-频道信息
     */
    public static XmlChannelBean parserEncoderChannel(){
        XmlChannelBean channelBean = null;
        try {
            String xml = HttpClient.httpGetMethod(EncoderConstant.getGetCodecCh0(), null);
            XStream xStream = createXStream();
            xStream.ignoreUnknownElements();
            // The root tag is ch0. ChannelRtmpBean's annotations are also registered, which none
            // of the other parsers do.
            xStream.alias("ch0", XmlChannelBean.class);
            xStream.processAnnotations(XmlChannelBean.class);
            xStream.processAnnotations(ChannelRtmpBean.class);
            channelBean = (XmlChannelBean)xStream.fromXML(xml);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channelBean;
    }

}
