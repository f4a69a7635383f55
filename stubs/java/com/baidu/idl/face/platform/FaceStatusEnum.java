// Stand-in for Baidu face SDK's FaceStatusEnum (the SDK is not served): outcomes of a liveness check.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
