/*
 * Callback interface of eight void methods, two of them overloads of a.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
  void a(int i);

  void i();

  void j();

  void R();

  void W();

  void ba();

  void X();

  void a(RewardItem ad);
};
