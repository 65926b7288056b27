/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

public class ThirdPartyPushType
{
}
