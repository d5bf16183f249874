/*
 * Holds one process-wide message router that forwards each message to a processor created by
 * reflection from a class name. The first INSTANCE call builds it, and RecieveCode then hands
 * every message to that processor.
 */
package com.solbelor.message;

import android.util.Log;

public class ActivityMessage
{
      ///interface
      public interface Umessage
      {
            void SuccessFunction(String title);
            void FailedFunction(String title);
            String GetData();
            Object GetRawData();
            void Action(String title);
      }
      
      ///fields
      public IMessageProcessor processor;
      
      ///functions
      static ActivityMessage _INSTANCE;
      /**
       * Only the first call's class name is used; later calls return the existing instance
       * whatever they pass. If the class cannot be loaded, created or cast, the error is logged
       * and processor stays null.
       */
      public static ActivityMessage INSTANCE(String messageProcessor)
      {
        if(_INSTANCE == null)
        {      
            _INSTANCE = new ActivityMessage();
            try
            {
                  Class<?> c = Class.forName(messageProcessor);
                  _INSTANCE.processor = (IMessageProcessor) c.newInstance();
            }
            catch(Exception e)
            {
                  Log.e("xxx", "reflect failed " + e.toString());
            }
        }            
        return _INSTANCE;
      }
      
      
      public void RecieveCode(Umessage code)
      {
         // With no processor, messages are dropped without any callback.
         if(processor != null)
         {
           processor.RecieveCode(code);
         }
      }
}
