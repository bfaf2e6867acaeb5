package ir.priviLor.familybank.mapper
