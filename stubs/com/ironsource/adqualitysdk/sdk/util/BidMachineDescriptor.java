// Stand-in for the ad-quality SDK's BidMachine descriptor (see NetworkDescriptor).
package com.ironsource.adqualitysdk.sdk.util;

final class BidMachineDescriptor extends NetworkDescriptor {
    BidMachineDescriptor(String name) {
        super(name);
    }
}
