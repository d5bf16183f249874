/*
 * One callback through which ActivityMessage passes every received message to its processor.
 */
package com.solbelor.message;

/**
 * Handles each message that ActivityMessage receives; loaded by class name.
 */
public interface IMessageProcessor
{
      void RecieveCode(ActivityMessage.Umessage msg);
}
