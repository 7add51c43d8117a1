/*
 * Holds a certification record read from a response, with no setters anywhere: the outer class
 * exposes one DataBean through getData. That DataBean carries account, identity or company
 * details, contact person, region names with codes, ID and license expiry fields, four image
 * fields and an auth status.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 认证资料：个人或企业信息、证件有效期、所在地区、四张证件照片和认证状态
 */
public class CertificationBean extends BaseBean {
    /**
     * This class has no setter for it, so it stays null unless parsing fills it, and getData
     * returns it without a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fields are read only through getters, so the int fields read 0 and the String fields read
     * null unless parsing sets them.
     */
    public static class DataBean {
        private String account;
        private int authStatus;
        private String identityNumber;
        private String companyName;
        private String businessLicenseImgNumber;
        private String legalName;
        private String legalNumber;
        private String linkName;
        private String linkPhone;
        private String province;
        /**
         * The region is kept both as display names and as codes, the same four values
         * SelectCityActivity returns as province, city, provinceCode and cityCode extras.
         */
        private String city;
        private String provinceCode;
        private String cityCode;
        private String address;
        private String branch;
        private String prefix;
        /**
         * Each expiry pairs a date string with an int long-term flag; this class does not relate
         * the two, so the caller decides which one applies.
         */
        private String idCardExpire;
        private int idCardLongTerm;
        private String licenseExpire;
        private int licenseLongTerm;
        /**
         * Named like the image1 to image4 parameters that ForgetActivity posts for its four
         * certification images.
         */
        private String image1;
        private String image2;
        private String image3;
        private String image4;

        public String getAccount() {
            return account;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLegalNumber() {
            return legalNumber;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getAddress() {
            return address;
        }

        public String getBranch() {
            return branch;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getIdCardExpire() {
            return idCardExpire;
        }

        public int getIdCardLongTerm() {
            return idCardLongTerm;
        }

        public String getLicenseExpire() {
            return licenseExpire;
        }

        public int getLicenseLongTerm() {
            return licenseLongTerm;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public String getImage4() {
            return image4;
        }
    }
}
