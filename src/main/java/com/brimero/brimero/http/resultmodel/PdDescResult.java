/*
 * Models a product detail response. data is a PdDescInfo holding prices, tax, stock, images,
 * properties, attributes, brand, promotion tags, comments and a goods_point rating summary. Most
 * values are strings; total_point_nums and store are ints and is_fav is a boolean. SpecInfo
 * describes goods specifications through GoodsInfo, which ties a goods id to its spec values,
 * products and specification groups.
 */
package com.brimero.brimero.http.resultmodel;

import java.util.ArrayList;

public class PdDescResult extends ApiResult {
    public PdDescInfo data;

    /**
     * Rating summary with avg, avg_num and total held as strings.
     */
    public static class Goodspoint {
        public String avg;
        public String avg_num;
        public String total;
    }

    public static class Promotion {
        /**
         * Order here is the nested name-and-tag class below, not an order model, so each promotion
         * is listed as tags.
         */
        public ArrayList<Order> order;
    }

    public static class Brand {
        public String brand_id;
        public String brand_name;
    }

    public static class PdDescInfo {
        public String intro;
        public String goods_bn;
        public String product_bn;
        public String goods_id;
        public String brief;
        public String product_id;
        public String title;
        public String mktprice;
        public String total_tax;
        public int total_point_nums;
        public String pricelabel;
        public ArrayList<Comment> comments;
        public String price;
        public String udf_tax;
        public String wap_price;
        public Promotion promotion;
        public Brand brand;
        public ArrayList<Images> images;
        public String nostore_sell;
        public String type_name;
        public String image_default_url;
        public ArrayList<Props> props;
        public String total_customs_tax;
        public String goods_marketable;
        public ArrayList<GoodAttr> goods_attr;
        public String cat_name;
        public String country_image;
        public String country_name;
        public String is_set_tax;
        public String image_default_id;
        public String goods_point_rate;
        public String begin_time;
        public String product_marketable;
        public String end_time;
        public String unit;
        public boolean is_fav;
        public String activity_price;
        public String qrcode_image_id;
        /**
         * An int, unlike the string stock fields of the list results, so it can be compared
         * numerically without parsing.
         */
        public int store;
        public Goodspoint   goods_point;

    }

    /**
     * One attribute type with its list of plain string values.
     */
    public static class GoodAttr {
        public String type;
        public ArrayList<String> list;
    }

    public static class Props {
        public String id;
        public String name;
        public String value;
    }

    public static class Images {
        public String image_id;
        public String image_url;
        public String attach_id;
    }

    /**
     * goods_point here is an int score for one comment, while PdDescInfo.goods_point is the
     * Goodspoint summary for the whole product.
     */
    public static class Comment {
        public String author;
        public String comment;
        public String reply_name;
        public int goods_point;
    }

    public static class Order {
        public String name;
        public String tag;
    }

    public static class SpecInfo {
        public ArrayList<GoodsInfo> goods;
    }

    /**
     * Ties a goods id to its spec values in list, its product mapping in product and its
     * specification groups in specification.
     */
    public static class GoodsInfo {
        public String id;
        public ArrayList<GoodInfo> list;
        public ArrayList<ProductInfo> product;
        public ArrayList<Secifications> specification;
    }

    public static class GoodInfo {
        public String private_spec_value_id;
        public String spec_goods_images;
        public String spec_image;
        public String spec_value;
        public String spec_value_id;
    }

    public static class ProductInfo {
        public String id;
        public String val;
    }

    /**
     * A named specification group holding id and val pairs.
     */
    public static class Secifications {
        public ArrayList<Secification> list;
        public String name;
    }

    public static class Secification {
        public String id;
        public String val;
    }


}
