/*
 * Holds one in-app purchase record as eight nullable values, each with a getter and a setter, and
 * the record is Serializable; it does no checking or conversion of its own.
 */
package com.dravavel.whalelivestream.room.table;

import java.io.Serializable;

public final class InAppPurchaseTable implements Serializable {

  /**
   * A boxed Boolean, so it has three states: true, false and null.
   */
  private Boolean acknowledged;
  private String loginId;
  private String orderId;
  private String packageName;
  private String productId;
  /**
   * Boxed like the other numeric field, so a missing state or time is null rather than 0.
   */
  private Integer purchaseState;
  private Long purchaseTime;
  private String purchaseToken;

  /**
   * Parameters run orderId, acknowledged, packageName, productId, purchaseState, purchaseTime,
   * purchaseToken, loginId. This differs from the field order above, so callers passing values by
   * position must follow this list.
   */
  public InAppPurchaseTable(String orderId, Boolean acknowledged, String packageName, String productId,
      Integer purchaseState, Long purchaseTime, String purchaseToken,
      String loginId) {
    super();
    this.orderId = orderId;
    this.acknowledged = acknowledged;
    this.packageName = packageName;
    this.productId = productId;
    this.purchaseState = purchaseState;
    this.purchaseTime = purchaseTime;
    this.purchaseToken = purchaseToken;
    this.loginId = loginId;
  }

  public final Boolean getAcknowledged() {
    return acknowledged;
  }

  public final String getLoginId() {
    return loginId;
  }

  public final String getOrderId() {
    return orderId;
  }

  public final String getPackageName() {
    return packageName;
  }

  public final String getProductId() {
    return productId;
  }

  public final Integer getPurchaseState() {
    return purchaseState;
  }

  public final Long getPurchaseTime() {
    return purchaseTime;
  }

  public final String getPurchaseToken() {
    return purchaseToken;
  }

  public final void setAcknowledged(Boolean acknowledged) {
    this.acknowledged = acknowledged;
  }

  public final void setLoginId(String loginId) {
    this.loginId = loginId;
  }

  public final void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public final void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public final void setProductId(String productId) {
    this.productId = productId;
  }

  public final void setPurchaseState(Integer purchaseState) {
    this.purchaseState = purchaseState;
  }

  public final void setPurchaseTime(Long purchaseTime) {
    this.purchaseTime = purchaseTime;
  }

  public final void setPurchaseToken(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }
}
