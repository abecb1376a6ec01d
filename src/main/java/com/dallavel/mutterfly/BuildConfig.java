package com.dallavel.mutterfly;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallavel.mutterfly";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 201;
  public static final String VERSION_NAME = "3.2.4";
  public static final String GENERATE_OTP = "https://sendotp.msg91.com/api/generateOTP/";
  public static final String IMGURL = "https://sendotp.msg91.com/api/verifyOTP/";
  public static final String LIVE_BASE_URL = "https://api.example/";
  public static final String STAGE_BASE_URL = "https://staging.example/";
  public static final String VERIFY_OTP = "https://sendotp.msg91.com/api/verifyOTP/";
}
