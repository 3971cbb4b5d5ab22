/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo; every getter
 * returns a constant, and the constructor ignores the application passed in. TrickshotApplication
 * creates one in onCreate and stores it in appInfo.
 */
package com.jalveto.trickshot;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class TrickshotAppInfo implements ITiAppInfo
{
  private static final String LCAT = "AppInfo";

  public TrickshotAppInfo(TiApplication app) {
  }
  
  public String getDeployType() {
    return "production";
  }

  /**
   * Kept equal to the package prefix of Manifest.permission.C2D_MESSAGE.
   */
  public String getId() {
    return "com.jalveto.trickshot";
  }

  public String getName() {
    return "trickSHOT";
  }

  public String getVersion() {
    return "1.0.72";
  }

  public String getPublisher() {
    return "Sample Studio";
  }

  public String getUrl() {
    return "http://";
  }

  public String getCopyright() {
    return "2018 by Sample Studio";
  }

  public String getDescription() {
    return "not specified";
  }

  public String getIcon() {
    return "appicon.png";
  }

  public boolean isAnalyticsEnabled() {
    return false;
  }

  public String getGUID() {
    return "00000000-0000-0000-0000-000000000000";
  }

  public boolean isFullscreen() {
    return false;
  }
  
    /**
     * Returns an empty build type rather than null.
     */
    public String getBuildType() {
        return "";
    }
}
