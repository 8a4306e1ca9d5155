/*
 * Sends one error report to the server on a background thread. doInBackground uses only the first
 * argument and returns true only when the API call returns true; any exception gives false.
 */
package com.elreza.appfactory.xg;

import android.os.AsyncTask;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.RequestSendErrorMessageDto;

class SendErrorMessageTask extends AsyncTask<RequestSendErrorMessageDto, Integer, Boolean>
{
  final MessageReceiver receiver;
  
  public SendErrorMessageTask(MessageReceiver messageReceiver) {
    this.receiver = messageReceiver;
  }
  
  protected Boolean doInBackground(RequestSendErrorMessageDto[] params)
  {
    Boolean result = false;
	AppApi apiClient = new DefaultApiClient();
    try
    {
      result = apiClient.sendErrorMessage(params[0]);
    }
    catch (Exception e){}
    return result;
  }
}
