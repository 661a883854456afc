package com.calvatra.framlib.commonutils.image;


public class ImageLoadUtil  {
}
