/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.tencent.smd;

public final class AttrIds
{
}
