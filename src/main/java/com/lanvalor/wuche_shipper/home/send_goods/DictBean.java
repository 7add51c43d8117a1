package com.lanvalor.wuche_shipper.home.send_goods;

import java.util.List;

/**
 * 数据字典：data 按请求 types 的顺序，每项是一个字典类型及其选项
 */
public class DictBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    public static class DictListBean {
        //字典类型，如 goodsTransferFeeUnits
        private String type;
        private String code;
        private String name;

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
