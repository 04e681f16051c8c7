/*
 * Response envelope pairing business data of type T with a ZawaHead; it hands 0, an empty string
 * and that data to BaseRemoteData.
 */
package com.global.repository.net.dada

import com.global.net.base.BaseRemoteData

data class ZawaRemoteData<T>(
    private var zawaData: T,  //业务数据
    var head: ZawaHead        // 关联属性，使用var
) : BaseRemoteData<T>(0, "", zawaData) {  // 调用并初始化父类属性

         data class ZawaHead(
             val code: Int,
        val status: Int,
        val time: Long,
        val msg: String ,
         ) {
           /**
            * Leaves out time, so logs show only code, status and msg.
            */
           override fun toString():String{
               return "code = $code, status = $status, msg = $msg"
           }
       }
}
