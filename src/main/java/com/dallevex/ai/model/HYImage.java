/*
 * Mutable holder for an image's size, pixel format code and raw bytes.
 */
package com.dallevex.ai.model;

public class HYImage {
  public int width;
  public int height;
  public int pixelFormat;
  public byte[] imageData;
}
