/*
 * Gathers integer result codes, string data keys, API names and parameter keys for an SDK layer.
 * It also holds AssiFunc, which numbers assistant features and maps each number to a Chinese
 * display label. The codes and ids are plain ints and the names are plain strings, so callers
 * compare them by value, and nothing but context ties a code to the API that produced it. The only
 * behavior is getNameById, a lookup that reads no shared state.
 */
package com.belvalio.union;

public class SpecialApi4399 {
    /**
     * These codes share one integer space with CODE_LOADING (3), so 0 through 5 are all taken, and
     * a new code in this set must avoid them.
     */
    public static final int CODE_SUCCEED                     = 1;
    public static final int CODE_FAILED                      = 0;
    public static final int CODE_CANCLE                      = 2;
    public static final int CODE_SUCCESS_SENSELESS_UNBIND    = 4;
    public static final int CODE_SUCCESS_SENSELESS_BINDED    = 5;
    /**
     * The list-support codes reuse 1 and 0, the same values as CODE_SUCCEED and CODE_FAILED, so an
     * int alone cannot tell which set it belongs to.
     */
    public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_SUCCEED = 1;
    public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_FAILED  = 0;
    /**
     * KEY_ values name data entries rather than APIs, and the two upload-loading keys come as a
     * total/current pair.
     */
    public static final String KEY_ASSI_FUNCS              = "4399_api_assi_funcs";
    public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS  = "4399_api_upload_loading_total_funcs";
    public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS = "4399_api_upload_loading_current_funcs";

    public static final String API_4399AssiSupportFunc              = "4399AssiSupportFunc";
    public static final String API_4399LoginByQRCodeFunc            = "4399LoginByQRCodeFunc";
    public static final String API_4399ConfirmQRCodeLoginFunc       = "4399ConfirmQRCodeLoginFunc";
    public static final String API_4399UploadPictureFunc            = "4399UploadPictureFunc";
    /**
     * The value reads CheckAssiFupportFunc, which differs from both the field name and
     * API_4399AssiSupportFunc, so any code matching on the string must use this exact text.
     */
    public static final String API_4399CheckAssiSupportFunc         = "4399CheckAssiFupportFunc";
    public static final String API_4399SenselessIsSupportPay        = "4399SenselessIsSupportPay";
    public static final String API_4399SenselessGetBindInfo         = "4399SenselessGetBindInfo";
    public static final String API_4399SenselessAccountSetFunc      = "4399SenselessAccountSetFunc";
    public static final String API_4399Share                        = "4399Share";
    public static final String PARAM_KEY_UPLOAD_PICTURE             = "4399_param_upload_picture";
    public static final String PARAM_KEY_UPLOAD_IS_SHRINK             = "4399_param_upload_is_shrink";
    public static final String PARAM_KEY_SENSELESS_GET_BINDINFO     = "4399_param_get_bindinfo";
    public static final String PARAM_KEY_QRC_URL                    = "4399_param_qrc_url";

    public static final String Ssjj_SDK_API_VERSION  = "3.7.14.0";
    public static final String Ssjj_ASSI_API_VERSION = "3.7.6.0";
    public static final int CODE_LOADING             = 3; //正在加载中
    public static final String PARAM_KEY_SHARE_ITEM_TITLE = "4399_param_share_item_title";
    public static final String PARAM_KEY_SHARE_ITEM_DESC = "4399_param_share_item_desc";
    public static final String PARAM_KEY_SHARE_ITEM_LINK = "4399_param_share_item_link";
    public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "4399_param_share_item_image_path";
    public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS = "4399_param_share_item_is_add_params";
    public static final String PARAM_KEY_SHARE_TYPE = "4399_param_share_type";

    /**
     * Pay-support codes use 1 and 2, and 2 has the same value as CODE_CANCLE, so how it is read
     * depends on which API returned it.
     */
    public static final int CODE_PAY_SUPPORT                 = 1;
    public static final int CODE_PAY_NOT_SUPPORT             = 2;

    /**
     * Feature ids are grouped by thousands: 1xxx for sharing, 2xxx for notice, picture and
     * service, 3xxx for web pages, 4001 for hide and 5001 for circle.
     */
    public static class AssiFunc {
    	
        /** 游戏分享          */
    	public static final int SHARE_GAME          = 1001;
    	/** 分享截图           */
    	public static final int SHARE_IMG           = 1002;
    	/** 通知               */
    	public static final int NOTICE              = 2001;
    	/** 读取图片并分享     */
    	public static final int SHOW_PIC            = 2002;
    	/** 客服中心           */
    	public static final int SHOW_OCS            = 2003;
    	/** 个人中心           */
    	public static final int WEB_USER            = 3001;
    	/** 论坛               */
    	public static final int WEB_BBS             = 3002;
    	/** 充值               */
    	public static final int WEB_CHARGE          = 3003;
    	/** 4399主页           */
    	public static final int WEB_HOME            = 3004;
    	/** 活动               */
    	public static final int WEB_ACTIVITY        = 3005;
    	/** 礼包               */
    	public static final int WEB_GIFT            = 3006;
    	/** 圈子               */
    	public static final int SHOW_SOCIETY       = 5001;
    	/** 隐藏             */
    	public static final int MENU_HIDE   = 4001;

        /**
         * Returns a fixed label for a feature id through a switch. Each of the thirteen ids above
         * has a case, and any other id, including 0 or negative values, keeps the default assigned
         * before the switch.
         */
        public static String getNameById(int funcId) {
            // This default is overwritten only when a case matches, so an id such as 9999 returns
            // this text.
            String functionName ="新东西?";
            switch (funcId) {
                case SHARE_GAME:
                    functionName = "分享游戏";
                    break;
                case SHARE_IMG:
                    functionName = "分享图片";
                    break;
                case NOTICE:
                    functionName = "通知";
                    break;
                case SHOW_PIC:
                    functionName = "图片";
                    break;
                case SHOW_OCS:
                    functionName = "客服";
                    break;
                case WEB_USER:
                    functionName = "个人中心";
                    break;
                case WEB_BBS:
                    functionName = "论坛";
                    break;
                case WEB_CHARGE:
                    functionName = "充值";
                    break;
                case WEB_HOME:
                    functionName = "官网";
                    break;
                case WEB_ACTIVITY:
                    functionName = "活动";
                    break;
                case WEB_GIFT:
                    functionName = "礼包";
                    break;
                // Cases need not follow id order. MENU_HIDE (4001) comes before SHOW_SOCIETY
                // (5001), and each break stops fall-through into the next label.
                case MENU_HIDE:
                    functionName = "隐藏";
                    break;
                case SHOW_SOCIETY:
                    functionName = "圈子";
                    break;
            }
            // Never returns null, because every path leaves a non-null literal in functionName.
            return functionName;
        }
    }
}
