// Stand-in for the Instabug SDK's mapper contract (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.map;

public interface Mapper<From, To> {
    To map(From from);
}
