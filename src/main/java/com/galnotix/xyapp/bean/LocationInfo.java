/*
 * Holds one location report as eleven public String fields. They mix place data (address, city,
 * province, their codes, site, latitude, longitude) with the caller's userId, token and sign. Each
 * sits behind a getter and setter that store and return the value unchanged. Every field is a
 * String, coordinates included, so nothing here parses or range-checks a value, and a new instance
 * holds null in all eleven.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 定位信息
 */
public class LocationInfo implements Serializable {
    public String address;
    public String city;
    /**
     * cityCode and provinceCode sit beside the city and province names, with no check that each
     * code matches its name.
     */
    public String cityCode;
    /**
     * Coordinates are kept as text, and this class never parses them, so any string set here is
     * returned unchanged by the getter.
     */
    public String latitude;
    public String longitude;
    public String province;
    public String provinceCode;
    public String sign;
    public String site;
    public String token;
    public String userId;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getSign() {
        return sign;
    }

    public String getSite() {
        return site;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
