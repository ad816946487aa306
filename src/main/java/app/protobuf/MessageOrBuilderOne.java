/*
 * Declares an empty interface that adds no methods beyond protobuf's MessageLiteOrBuilder.
 */
package app.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderOne extends MessageLiteOrBuilder {}
