/*
 * Splits incoming UTF-8 bytes into JSON object texts by counting braces. It tries each closing
 * brace in turn and emits the first prefix whose count of opening braces equals the closing braces
 * seen so far. At most one frame is emitted per call. If no prefix balances, the reader index is
 * restored and nothing is consumed until more data arrives.
 */
package com.sysato.common.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.util.CharsetUtil;

import java.util.List;

public class FrameDecoder extends ByteToMessageDecoder {
  @Override
  protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
    // 标记原始的读取位置
    in.markReaderIndex();
    String msgString = in.toString(CharsetUtil.UTF_8);
    System.out.println("服务器端返回的信息是:" + msgString);

    int size = 0;
    int rightSize = 0;

    do {
      rightSize++;

      size = msgString.indexOf('}', size);
      if (size == -1) {
        //string 全部读取完了
        break;
      }
      //为寻找下一个右花括号做准备
      size++;
      //获取当前子串
      String frame = msgString.substring(0, size);
      int leftSize = 0;
      int leftNum = 0;
      while (true) {
        leftSize = frame.indexOf('{', leftSize);
        if (leftSize == -1) {
          break;
        }
        leftNum++;
        leftSize++;
      }
      // Example: for {"a":{"b":1}}{"c" the first '}' gives two '{' against one '}', so the loop
      // goes on. The second gives two against two, so the 13-character object is emitted and {"c"
      // stays for later.
      if (leftNum == rightSize) {
        out.add(frame);
        //重置 buffer 的索引位置,丢弃已经读取的字串
        in.resetReaderIndex();
        // Skips the frame's UTF-8 byte length, not its character count, because multi-byte
        // characters make the two differ.
        in.skipBytes(frame.getBytes(CharsetUtil.UTF_8).length);
        return;
      }

    } while (size < msgString.length());
    in.resetReaderIndex();
  }
}
